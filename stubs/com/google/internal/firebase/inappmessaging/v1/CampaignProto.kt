// Stands in for Firebase In-App Messaging's CampaignProto; not served by any registry.
package com.google.internal.firebase.inappmessaging.v1

import com.google.firebase.inappmessaging.CommonTypesProto

/** Campaign messages of In-App Messaging. */
class CampaignProto private constructor() {
    /** One campaign with its triggers. */
    class ThickContent(
        val triggeringConditionsList: List<CommonTypesProto.TriggeringCondition>,
        private val isTestCampaign: Boolean,
    ) {
        fun getIsTestCampaign(): Boolean = isTestCampaign
    }
}
