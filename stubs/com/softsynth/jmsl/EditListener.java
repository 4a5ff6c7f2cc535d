/*
 * Stand-in for JMSL's EditListener, which an Editable tells of its edits.
 */
package com.softsynth.jmsl;

public interface EditListener {
}
