package androidx.databinding;

/**
 * Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler
 * normally writes. The app's binding adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
