// Stand-in for the country-data library (not served here): its start-up call. Nothing here reads
// the country tables, so there is nothing to load.
package com.blongho.country_data;

import android.content.Context;

public class World {
    public static void init(Context context) {
    }
}
