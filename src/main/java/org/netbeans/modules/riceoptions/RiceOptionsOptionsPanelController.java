package org.netbeans.modules.riceoptions;

/**
 * The rice options module's panel controller. BasicMath uses this class only as the key of
 * NbPreferences.forModule(...), the preferences node where the module keeps "cminreal", so it
 * has no members: nothing calls any, and the options panel itself is not part of this library.
 */
public class RiceOptionsOptionsPanelController
{
}
