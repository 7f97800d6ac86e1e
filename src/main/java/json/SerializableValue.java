/*
 * Another processing-block subclass, also only passing the format and module set upward.
 */
package json;

public final class SerializableValue extends StartProcessingBlock {
	public SerializableValue(JsonFormat format, modules.ModuleSet module) {
		super(format, module);
	}

}
