/*
 * Keeps picker selection settings in one process-wide instance, which the holder class creates on
 * the first getInstance call. Callers read and write the public fields directly, and the helper
 * queries are derived from those fields.
 */
package app.picker;

import com.zhihu.matisse.MimeType;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    public static SelectionSpec getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Set mimeTypes;

    public boolean showSingleMediaType;

    public int selectionMode;

    public boolean showPreview;

    public int thumbnailCount;

    public float thumbnailScale;

    public int columnCount;

    public boolean hasGrid;

    public boolean capture;

    public boolean countable;

    public int maxSelectable;

    public List filters;

    public boolean filterEnabled;

    public int maxImages;
    public int maxVideos;

    public int requestedOrientation;

    public int spanCount;

    /**
     * A maxSelectable of -1 means there is no limit.
     */
    public boolean hasSelectionLimit() { return maxSelectable != -1; }

    /**
     * When filtering is on, an empty mimeTypes set counts as image-only, because containsAll of an
     * empty set is true.
     */
    public boolean isImageOnly() { return filterEnabled && MimeType.ofImage().containsAll(mimeTypes); }

    public boolean isVideoOnly() { return filterEnabled && MimeType.ofVideo().containsAll(mimeTypes); }

    public boolean isSingleSelection() {
        // Countable selection is never single. Otherwise, mode 1 or a one-thumbnail, one-column
        // layout counts: for example, selectionMode 0, thumbnailCount 1 and columnCount 1 gives
        // true.
        return !countable && (selectionMode == 1 || (thumbnailCount == 1 && columnCount == 1));
    }

    private SelectionSpec() {
    }

    private abstract static class SingletonHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
