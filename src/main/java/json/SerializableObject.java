/*
 * A processing-block subclass that only passes the format and module set to its parent.
 */
package json;

public final class SerializableObject extends StartProcessingBlock {
	public SerializableObject(JsonFormat original, modules.ModuleSet module) {
		super(original, module);
	}

}
