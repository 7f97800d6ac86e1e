package app.bridge

/**
 * Paging's PagingData, under the name the page fetcher's channel forwarding (ForwardingCollector
 * tag 0) sends each generation as.
 */
typealias ProcessFlowBuilder = androidx.paging.PagingData<*>
