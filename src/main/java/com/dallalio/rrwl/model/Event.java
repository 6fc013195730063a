package com.dallalio.rrwl.model;

/** The rrwl user record that UserXmlHandler fills and DallaLioApp keeps. */
public class Event {
}
