/*
 * The single null literal, whose text is null. Loading the class also creates a lazy value from
 * NullSerializerProvider and then discards it.
 */
package json;

public final class NullValue extends LiteralValue {
	public static final NullValue INSTANCE = new NullValue();

	static {
		lazy.LazyFactory.create(base.LazyMode.PUBLICATION, NullSerializerProvider.INSTANCE);
	}

	@Override
	public String asString() {
		return "null";
	}

}
