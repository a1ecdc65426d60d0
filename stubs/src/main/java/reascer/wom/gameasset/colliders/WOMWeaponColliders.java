// Stand-in for WoM's weapon colliders.
package reascer.wom.gameasset.colliders;

import yesman.epicfight.api.collider.Collider;

public class WOMWeaponColliders {
    public static final Collider SOLAR = new Collider();
}
