// Stand-in for androidx.databinding.DataBindingComponent (generated per app; this app declares no binding-adapter components).
package androidx.databinding;

public interface DataBindingComponent {
}
