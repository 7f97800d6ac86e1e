/*
 * The base for literal values; toString gives the same text as asString.
 */
package json;

public abstract class  LiteralValue extends ValueElement {
    public abstract String asString();

    @Override
    public String toString() {
        return this.asString();
    }
}
