package pager

import androidx.paging.PagingConfig

/** Paging's PagingConfig for the media grid: pages of 50 items. */
fun PagedFlowConfig(enablePlaceholders: Boolean): PagingConfig =
    PagingConfig(pageSize = 50, enablePlaceholders = enablePlaceholders)
