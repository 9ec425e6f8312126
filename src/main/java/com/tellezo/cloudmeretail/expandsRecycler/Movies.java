/*
 * Holds one movie name, set once in the constructor and read for a child row's text.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

public class Movies {
    private String mName;
    public Movies(String name) {
        mName = name;
    }
    public String getName() {
        return mName;
    }
}
