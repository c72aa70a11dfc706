// Stand-in for the interface the data-binding compiler generates for instance binding adapters; the app has
// none (its adapters are static), so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
