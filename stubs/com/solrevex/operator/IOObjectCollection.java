// Stands in for the host's collection of objects passed as one.
package com.solrevex.operator;

import java.util.ArrayList;

public class IOObjectCollection extends ArrayList<IOObject> implements IOObject {
    public IOObject getElement(int index, boolean unfold) {
        return get(index);
    }
}
