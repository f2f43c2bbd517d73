package bundle;

import android.os.Bundle;

/**
 * Holds a new Bundle sized for the given number of entries.
 */
public final class BundleHolder {
    public final Bundle value;

    public BundleHolder(int capacity) {
        this.value = new Bundle(capacity);
    }
}
