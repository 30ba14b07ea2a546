// Stand-in for androidx.viewbinding (the build tool's runtime, not served by this machine's
// registries): the one interface that the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
