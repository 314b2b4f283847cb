// Stand-in for the AndroidX data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime),
// which no registry serves. The app declares no binding adapters that need instance methods, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
