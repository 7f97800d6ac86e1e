// Stands in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto; not served by any registry.
package com.google.internal.firebase.inappmessaging.v1.sdkserving

import com.google.internal.firebase.inappmessaging.v1.CampaignProto

/** The campaigns the server found eligible; without a network no fetch returns any. */
class FetchEligibleCampaignsResponse(val messagesList: List<CampaignProto.ThickContent> = emptyList())
