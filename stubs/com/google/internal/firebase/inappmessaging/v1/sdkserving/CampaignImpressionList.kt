// Stands in for Firebase In-App Messaging's CampaignImpressionList proto; not served by any registry.
package com.google.internal.firebase.inappmessaging.v1.sdkserving

/** The campaigns already shown on this device; without a network nothing has been shown. */
class CampaignImpressionList(val alreadySeenCampaignsList: List<CampaignImpression> = emptyList())

/** One shown campaign: its id and when it was shown. */
class CampaignImpression(val campaignId: String, val impressionTimestampMillis: Long)
