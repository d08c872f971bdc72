/*
 * Holds one mutable int, zero by default, behind a getter and setter.
 */
package app.ads2;

public class ValueHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
