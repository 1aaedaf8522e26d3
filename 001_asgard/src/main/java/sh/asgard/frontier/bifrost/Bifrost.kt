/*
 * Marks an interface as the API of another plug-in, implemented by that plug-in.
 */
package sh.asgard.frontier.bifrost

@Target(AnnotationTarget.CLASS)
@MustBeDocumented
annotation class Bifrost
