/*
 * Callback pair for a Glide load: a failure with its GlideException, or a success with the
 * resource and DataSource, each also given the model, target and first-resource flag.
 */
package app.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

public interface RequestListener {
  boolean onLoadFailed(GlideException object, Object model, Target pIcon, boolean isFirstResource);

  boolean onResourceReady(Object resource, Object model, Target pIcon,
                          DataSource dataSource, boolean isFirstResource);
}
