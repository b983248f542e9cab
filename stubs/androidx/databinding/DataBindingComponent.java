// Stand-in for the androidx.databinding.DataBindingComponent interface that the data-binding compiler would
// generate into the app: empty, since no binding adapter here needs a component.
package androidx.databinding;

public interface DataBindingComponent {
}
