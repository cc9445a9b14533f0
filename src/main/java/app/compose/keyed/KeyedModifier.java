/*
 * Joins KeyMatcher lookup and NodeDelegate in one type with no members of its own.
 */
package app.compose.keyed;

import nodes.NodeDelegate;

public interface KeyedModifier extends KeyMatcher, NodeDelegate {
}
