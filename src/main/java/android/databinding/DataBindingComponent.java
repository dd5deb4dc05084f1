package android.databinding;

/**
 * Every @BindingAdapter in the project is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
