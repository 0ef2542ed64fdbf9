// h9.a_2 stands for androidx.viewbinding.ViewBinding (implemented by the app/binding classes).
package h9;

public interface a_2 extends androidx.viewbinding.ViewBinding {
}
