/*
 * A read-side interface that joins a value cursor and a value reader with its root element.
 */
package json;

public interface ObjectNode extends app.codec.ValueCursor, app.codec.ValueReader {

    StartProcessingBlock getValueNode();

    ValueElement getRootNode();
}
