package app.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import w1.AddressManager;

/**
 * Both callbacks get the load's model and whether this is its first resource, and each returns a
 * boolean.
 */
public interface RequestListener {
  boolean onLoadFailed(GlideException object, Object model, AddressManager pIcon, boolean isFirstResource);

  boolean onResourceReady(Object resource, Object model, AddressManager pIcon,
                          DataSource dataSource, boolean isFirstResource);
}
