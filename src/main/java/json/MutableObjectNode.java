/*
 * An interface that joins a value sink and a value writer with a settable root element.
 */
package json;

public interface MutableObjectNode extends app.codec.ValueSink, app.codec.ValueWriter {

    void setRootNode(ValueElement value);

    StartProcessingBlock getValueNode();
}
