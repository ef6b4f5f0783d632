package androidx.databinding;

/**
 * Binding adapters' component; this app has none.
 */
public interface DataBindingComponent {
}
