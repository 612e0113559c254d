package androidx.databinding;

/**
 * Written by the data-binding compiler in every app (databinding-runtime refers to it but does not
 * ship it). The app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
