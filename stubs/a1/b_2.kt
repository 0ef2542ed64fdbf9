// Stands for androidx.compose.material.icons.Icons (its INSTANCE, whose a() is getDefault()).
package a1

import androidx.compose.material.icons.Icons

class b_2 {
    class Instance {
        fun a(): Icons.Filled = Icons.Default
    }

    companion object {
        @JvmField val a = Instance()
    }
}
