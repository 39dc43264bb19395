package br.com.valterel.framework.components.bootstrap;

/**
 * Bootstrap component family.
 */
public final class PerolaBootstrapComponentFamily {
}
