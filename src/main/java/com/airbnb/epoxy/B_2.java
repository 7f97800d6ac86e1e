package com.airbnb.epoxy;

/** Epoxy's span-size override callback under its shrunk name: {@code b} answers getSpanSize. */
public interface B_2 extends EpoxyModel.SpanSizeOverrideCallback {
    int b(int totalSpanCount, int position, int itemCount);

    @Override
    default int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return b(totalSpanCount, position, itemCount);
    }
}
