// Stand-in for the Flutter engine's input target: a (type, id) pair; type 2 is a virtual display view.
package io.flutter.plugin.editing;

public final class i_2 {
    public final int a;
    public final int b;

    public i_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
