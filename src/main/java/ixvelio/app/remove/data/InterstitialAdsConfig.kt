/*
 * Holds the interstitial-ad settings as nullable values and answers, per action, whether an ad may
 * show. Each boolean getter needs LazyFactory.isTrue to accept both the master enable flag and
 * that action's own flag. So when isTrue rejects enable, every boolean getter returns false and
 * getAfterRemoveTimesCount returns -1. afterRestyleTimes, atFirstRestyleTime and
 * afterChangeSkyTimes have no getter here.
 */
package ixvelio.app.remove.data

import P9.b_2
import com.bytedance.sdk.openadsdk.constants.DgzkUjYhQPJJIB
import h8.LazyFactory

data class InterstitialAdsConfig(
    @b_2("enable") val enable: Boolean?,
    @b_2("after_remove_times") val afterRemoveTimes: Int?,
    @b_2("on_click_save") val savedImagePopup: Boolean?,
    @b_2("on_enhancing") val onEnhancing: Boolean?,
    @b_2("after_restyle_times") val afterRestyleTimes: Int?,
    @b_2("at_first_restyle_time") val atFirstRestyleTime: Int?,
    @b_2("show_ads_after_select_image_for_removing_object") val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @b_2("show_ads_exit_app") val showAdsExitApp: Boolean?,
    @b_2("show_ads_remove_bg") val showAdsRemoveBg: Boolean?,
    @b_2("while_detecting_sky") val showAdsWhileDetectingSky: Boolean?,
    @b_2("after_change_sky_times") val afterChangeSkyTimes:Int?,
    @b_2("while_restoring") val showAdsRestoration:Boolean?
){
    fun getAfterRemoveTimesCount():Int{
        // Both a rejected enable and a missing afterRemoveTimes give -1, so a caller cannot tell
        // the two apart. For example, with enable accepted and afterRemoveTimes=3 the result is 3,
        // and with afterRemoveTimes=null it is -1.
        return if(LazyFactory.isTrue(enable)) afterRemoveTimes ?: -1 else -1
    }

    fun getEnhanceImageEnabled(): Boolean {
        // Because && stops early, the feature flag is never checked when enable is rejected; the
        // getters below follow the same pattern.
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(onEnhancing)
    }

    fun getSavedImagePopupEnabled(): Boolean {
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(savedImagePopup)
    }

    fun getShowAdsAfterSelectImageForRemovingObjectEnabled():Boolean{
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(showAdsAfterSelectImageForRemovingObject)
    }

    fun getShowAdsExitAppEnabled():Boolean{
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(showAdsExitApp)
    }

    fun getShowAdsRemoveBgEnabled():Boolean{
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(showAdsRemoveBg)
    }

    fun getShowAdsDetectingSkyEnabled():Boolean{
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(showAdsWhileDetectingSky)
    }

    fun getShowAdsRestorationEnabled():Boolean{
        return LazyFactory.isTrue(enable) && LazyFactory.isTrue(showAdsRestoration)
    }

    override fun toString(): String {
        // enable is appended right after the DgzkUjYhQPJJIB.SnPvwp constant with no label of its
        // own, while every later field gets its own label.
        return StringBuilder(DgzkUjYhQPJJIB.SnPvwp).append(enable).append(", afterRemoveTimes=")
            .append(afterRemoveTimes).append(", savedImagePopup=").append(savedImagePopup).append(", onEnhancing=")
            .append(onEnhancing).append(", afterRestyleTimes=").append(afterRestyleTimes)
            .append(", atFirstRestyleTime=").append(atFirstRestyleTime)
            .append(", showAdsAfterSelectImageForRemovingObject=").append(showAdsAfterSelectImageForRemovingObject)
            .append(", showAdsExitApp=").append(showAdsExitApp).append(", showAdsRemoveBg=").append(showAdsRemoveBg)
            .append(", showAdsWhileDetectingSky=").append(showAdsWhileDetectingSky).append(", afterChangeSkyTimes=")
            .append(afterChangeSkyTimes).append(", showAdsRestoration=").append(showAdsRestoration).append(")")
            .toString()
    }
}
