// Stand-in for the class that the data binding compiler generates for an app: the component that
// supplies instance binding adapters to the generated bindings. The app's data-binding layouts use
// no instance adapters, so, as generated for such an app, it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
