/*
 * Marks a reward as earned by setting the shared BooleanRef to true. RewardedAdCallback reads it
 * on dismissal. Both variant branches do the same thing.
 */
package app.ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class RewardEarnedListener(val granted: Ref.BooleanRef, val variant: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (variant) {
            0 -> /* Reward the user */ {
                granted.element = true
            }

            else -> /* Reward the user */ {
                granted.element = true
            }
        }
    }
}
