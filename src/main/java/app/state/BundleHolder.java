/*
 * Holds a clone of a given or new empty Bundle, so later puts or removes on the source leave
 * bundle unchanged.
 */
package app.state;

import android.os.Bundle;

import logging.Logger;

public final class BundleHolder
{

    public static final Logger logger;
    public final Bundle bundle;

    static 
    {
        logger = Logger.getInstance();
    }

    public BundleHolder()
    {
        this(new Bundle());
    }

    public BundleHolder(Bundle source)
    {
        super();
        bundle = (Bundle)source.clone();
    }

}
