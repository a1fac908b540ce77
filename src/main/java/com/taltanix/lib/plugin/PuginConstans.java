/*
 * Declares no members; implementing it adds nothing to a class.
 */
package com.taltanix.lib.plugin;

public interface PuginConstans {
}
