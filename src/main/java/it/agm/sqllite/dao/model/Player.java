/*
 * Plain holder of one Player table row. It is typed as IModel so that PlayerDao.getAll can return
 * it in a List<IModel>, which callers cast back to Player. The counts are ints, while the two
 * averages are strings with a decimal comma, such as "6,40".
 */
package it.agm.sqllite.dao.model;

/**
 * Row of the Player table: a player's season statistics.
 */
public class Player implements IModel {

	private int id;
	/**
	 * The name may end with a trailing space, and both DownloadTest and MainActivityTest expect
	 * that space to be kept.
	 */
	private String name;
	private String surname;
	/**
	 * In the tests this is a single letter, such as "P" or "A".
	 */
	private String role;
	private String team;
	private int ammonizioni;
	private int espulsioni;
	private int goal;
	private int presenze;
	/**
	 * Because this is stored as text, no rounding or locale parsing happens before it is shown;
	 * MainActivityTest reads "7,5" back unchanged.
	 */
	private String fantaMedia;
	private String mediaVoto;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public int getAmmonizioni() {
		return ammonizioni;
	}

	public void setAmmonizioni(int ammonizioni) {
		this.ammonizioni = ammonizioni;
	}

	public int getEspulsioni() {
		return espulsioni;
	}

	public void setEspulsioni(int espulsioni) {
		this.espulsioni = espulsioni;
	}

	public int getGoal() {
		return goal;
	}

	public void setGoal(int goal) {
		this.goal = goal;
	}

	public int getPresenze() {
		return presenze;
	}

	public void setPresenze(int presenze) {
		this.presenze = presenze;
	}

	public String getFantaMedia() {
		return fantaMedia;
	}

	public void setFantaMedia(String fantaMedia) {
		this.fantaMedia = fantaMedia;
	}

	public String getMediaVoto() {
		return mediaVoto;
	}

	public void setMediaVoto(String mediaVoto) {
		this.mediaVoto = mediaVoto;
	}
}
