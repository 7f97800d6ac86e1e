/*
 * Builds collage cells by pairing each concept of a template with the picked picture at the same
 * index, and separately pairs purchased items with their billing plans.
 */
package minebex

import android.net.Uri
import app.model2.BillingPlan
import com.android.billingclient.api.Purchase
import com.bykv.vk.openvk.preload.falconx.a.ErG.fcsmjz
import minebex.border.CollageItem
import ixvelio.app.remove.melvovan.data.template.Template

private fun mapTemplateItems(
        uris: List<Uri>,
        template: Template?,
    ): List<CollageItem> =
        template?.let {
            // Concept i takes uris[i], so uris needs at least as many entries as there are
            // concepts; a null template or a null concept list gives an empty list.
            it.nonNullConcepts?.mapIndexed { index, concept ->
                CollageItem(
                    uri = uris[index],
                    concept = concept,
                    aspectRatio = template.aspectRatio,
                    id = "${uris[index]}${fcsmjz.xiNGQzf}$index",
                )
            }
        } ?: emptyList()

/**
 * Keeps only purchases in the PURCHASED state and matches each one by its first product id; the
 * plan is null when no plan matches.
 */
private fun matchPurchases(
        purchases: List<Purchase>,
        plans: List<BillingPlan>,
    ): List<Pair<Purchase, BillingPlan?>> =
        purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { purchase ->
                val productId = purchase.products.first()
                val plan = plans.find { it.productId == productId }
                Pair(purchase, plan)
            }

/**
 * Turns the picked pictures (saved as uris) and the selected template into the collage's cells.
 */
class TemplateItemMapper : suspend (List<*>, Template?) -> List<CollageItem> {
    /**
     * Elements that are not Uri are parsed from their string form.
     */
    override suspend fun invoke(uris: List<*>, template: Template?): List<CollageItem> =
        mapTemplateItems(uris.map { it as? Uri ?: Uri.parse(it.toString()) }, template)
}
