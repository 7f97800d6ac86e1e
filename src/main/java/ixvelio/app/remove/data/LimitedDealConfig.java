package ixvelio.app.remove.data;

import com.google.gson.annotations.SerializedName;

/**
 * The limited-time deal offered to free users: the plan it sells, how long it runs and the images
 * it is shown with. A config that is absent or disabled offers no deal.
 */
public final class LimitedDealConfig {

    @SerializedName("enable")
    private final Boolean enabled;

    @SerializedName("plan_id")
    private final String planId;

    @SerializedName("duration_in_minute")
    private final Long durationInMinutes;

    @SerializedName("show_as_popup")
    private final Boolean popup;

    @SerializedName("gift_box_background_color")
    private final String giftBoxBackgroundColor;

    @SerializedName("iam_bg_url")
    private final String iamBgUrl;

    @SerializedName("pro_page_bg_url")
    private final String proPageBgUrl;

    @SerializedName("bottom_banner_url")
    private final String bottomBannerUrl;

    /** The config used when Remote Config holds none: no deal. */
    public static final LimitedDealConfig DISABLED = new LimitedDealConfig();

    private LimitedDealConfig() {
        enabled = false;
        planId = null;
        durationInMinutes = 0L;
        popup = false;
        giftBoxBackgroundColor = null;
        iamBgUrl = null;
        proPageBgUrl = null;
        bottomBannerUrl = null;
    }

    /** A deal is available when it is enabled, names a plan and lasts some time. */
    public boolean isLimitedDealAvailable() {
        return Boolean.TRUE.equals(enabled) && planId != null && !planId.isEmpty() && getDurationMillis() > 0;
    }

    /** The deal is prepared for display whenever it is available. */
    public boolean shouldShowLimitedDealPopup() {
        return isLimitedDealAvailable();
    }

    /** True when the deal opens as a popup rather than inline on the home screen. */
    public boolean isPopup() {
        return Boolean.TRUE.equals(popup);
    }

    public String getPlanId() {
        return planId;
    }

    public long getDurationMillis() {
        return durationInMinutes == null ? 0L : durationInMinutes * 60_000L;
    }

    public String getGiftBoxBackgroundColor() {
        return giftBoxBackgroundColor;
    }

    public String getIamBgUrl() {
        return iamBgUrl;
    }

    public String getProPageBgUrl() {
        return proPageBgUrl;
    }

    public String getBottomBannerUrl() {
        return bottomBannerUrl;
    }
}
