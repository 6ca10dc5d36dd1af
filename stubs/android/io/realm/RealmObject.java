// Small working replacement for Realm's RealmObject: base class of stored model objects.
package io.realm;

public abstract class RealmObject {
}
