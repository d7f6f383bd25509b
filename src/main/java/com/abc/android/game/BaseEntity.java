package com.abc.android.game;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public abstract class BaseEntity implements Serializable, Comparable {

	private static final long ENTITY_VERSION = 1;

	private Long id;

	/**
	 * Orders by id. A null argument or one without an id sorts after this entity, and an entity
	 * without an id sorts after one with an id. Two entities without ids compare equal.
	 */
	public int compareById(BaseEntity comparable) {
		if (comparable == null || comparable.getId() == null) {
			return comparable != null && getId() == null ? 0 : -1;
		}
		if (getId() == null) {
			return 1;
		}
		return getId().compareTo(comparable.getId());
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public int compareTo(Object another) {
		return compareById((BaseEntity) another);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// An entity without an id equals only itself. Otherwise obj must be an instance of this
		// entity's class and have the same id.
		if (obj == null || id == null || !getClass().isInstance(obj)) {
			return false;
		}
		return id.equals(((BaseEntity) obj).getId());
	}

	@Override
	public int hashCode() {
		if (id != null) {
			int hash = 17;
			hash = 37 * hash + id.hashCode();
			return hash;
		} else {
			// Identity hash for entities without an id, matching equals.
			return super.hashCode();
		}
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "[" + getId() + "]";
	}
}
