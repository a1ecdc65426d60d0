// Stand-in for Epic Fight's EntityState.
package yesman.epicfight.api.animation.types;

public record EntityState(boolean canBasicAttack) {
}
