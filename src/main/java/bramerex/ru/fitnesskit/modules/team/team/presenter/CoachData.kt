/*
 * Coach id, name and position, serializable so they can travel in fragment arguments.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter

import java.io.Serializable

class CoachData(val coachId: String, val name: String, val position: String) : Serializable
