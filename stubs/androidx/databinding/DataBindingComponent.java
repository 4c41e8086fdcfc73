// Stands in for the interface the data-binding compiler generates (no binding adapters here,
// so it declares no getters).
package androidx.databinding;

public interface DataBindingComponent {
}
