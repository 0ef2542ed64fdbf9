/*
 * Subclasses Settings2 and keeps the supplied Android Context in a private property.
 */
package app.component

import android.content.Context
import app.analytics2.Settings2

public class ContextComponent(
  private val context: Context,
) : Settings2()
