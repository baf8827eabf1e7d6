// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler
// generates per app (one getter per binding-adapter class). The app binds no layouts through data
// binding (DataBinderMapperImpl maps none), so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
