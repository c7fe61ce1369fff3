/*
 * A memberless abstract base that gives subclasses unqualified access to the Constants values.
 */
package cn.aldavex.godwars;

public abstract class FeeCfg implements Constants {

}
